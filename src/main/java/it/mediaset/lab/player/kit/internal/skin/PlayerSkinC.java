/*
 * Groups seven nested holder classes, each declaring one marker annotation with no elements.
 * Source retention means the compiler discards these annotations, so they never appear in class
 * files or at runtime and serve only compile-time tooling.
 */
package it.mediaset.lab.player.kit.internal.skin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerSkinC {

    public static class Type {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {}
    }

    public static class Orientation {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Orientations {}
    }

    public static class Alignment {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Alignments {}
    }

    public static class Identifier {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Identifiers {}
    }

    public static class Action {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Actions {}
    }

    public static class Feature {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Features {}
    }

    public static class Preset {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Presets {}
    }
}
