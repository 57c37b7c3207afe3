package app.bottombar;

public final class IndicatorConfigFactory extends p9.e_2 implements o9.a_2 {

    public static final IndicatorConfigFactory INSTANCE = new IndicatorConfigFactory();

    public IndicatorConfigFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new IndicatorConfig();
    }
}
