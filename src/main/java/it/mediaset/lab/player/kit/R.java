package it.mediaset.lab.player.kit;

public final class R {
    public static final class anim {
        public anim() {
        }
    }

    public static final class animator {
        public animator() {
        }
    }

    public static final class array {
        public array() {
        }
    }

    public static final class attr {
        public attr() {
        }
    }

    public static final class bool {
        public bool() {
        }
    }

    public static final class color {
        public color() {
        }
    }

    public static final class dimen {
        public dimen() {
        }
    }

    public static final class drawable {
        public drawable() {
        }
    }

    public static final class font {
        public font() {
        }
    }

    public static final class id {
        public id() {
        }
    }

    public static final class integer {
        public integer() {
        }
    }

    public static final class interpolator {
        public interpolator() {
        }
    }

    public static final class layout {
        public layout() {
        }
    }

    public static final class plurals {
        public plurals() {
        }
    }

    public static final class raw {
        public raw() {
        }
    }

    public static final class string {
        public string() {
        }
    }

    public static final class style {
        public style() {
        }
    }

    public static final class styleable {
        public static final int[] PlayerView = new int[]{2130968668, 2130969228, 2130969350, 2130969596, 2130969631, 2130969814, 2130969817, 2130969818, 2130969994, 2130969995};
        public static final int[] PlayerViewController = new int[]{16842901, 16842904, 16843087, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790};
        public static final int[] PlaybackTimeline = new int[]{2130968578, 2130969350};
        public static final int[] ContentAspectRatioLayout = new int[]{16843065, 16843074, 16843173, 2130969350, 2130969871};
        public static final int[] ScrubberBar = new int[]{2130968578, 2130969350};
        public static final int[] Skin = new int[]{2130968831, 2130969715, 2130969810, 2130969881, 2130969882, 2130969991};

        public styleable() {
        }
    }

    public static final class xml {
        public xml() {
        }
    }
}
