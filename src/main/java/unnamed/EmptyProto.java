package unnamed;

public final class EmptyProto extends czu implements dat {
    public static final EmptyProto INSTANCE;

    static {
        EmptyProto instance = new EmptyProto(0);
        INSTANCE = instance;
        czu.I(EmptyProto.class, instance);
    }

    private EmptyProto() {
    }

    public EmptyProto(int i) {
    }

    // Answers the generated-message requests, selected by ordinal.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 3:
                return new EmptyProto(0);
            case 2:
                return new dbd(INSTANCE, "\u0000\u0000", (Object[]) null);
            case 4:
                return new MetricBuilder((char[][][]) null, (char[]) null);
            case 5:
                return INSTANCE;
            case 6:
                return czu.D(EmptyProto.class);
            default:
                return null;
        }
    }
}
