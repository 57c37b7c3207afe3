package app.bottombar;

public final class TabConfigFactory extends p9.e_2
    implements o9.a_2 {

    public static final TabConfigFactory INSTANCE = new TabConfigFactory();

    public TabConfigFactory() {
        super(0);
    }

    @Override
    public final Object a() {

        return new TabConfig(0);
    }
}
