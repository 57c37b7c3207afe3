package ads;

/**
 * Every full-screen callback is empty, so these events have no effect.
 */
public final class FullScreenCallback extends androidx.activity.result.d_2 {
    @Override
    public final void b() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void g() {

    }
}
