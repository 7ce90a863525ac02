package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {
        public static final int[] a = {16842948, 16842987, 16842993, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969438, 2130969846, 2130969946, 2130969967};
    }
}
