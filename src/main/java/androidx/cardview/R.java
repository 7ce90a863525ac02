package androidx.cardview;

/** @noinspection ALL*/
public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {

        public static final int[] a = {
            16843071, 16843072, 2130968764, 2130968765, 2130968766,
            2130968768, 2130968769, 2130968770,
            2130969022, 2130969023, 2130969025,
            2130969026, 2130969028
        };
    }
}
