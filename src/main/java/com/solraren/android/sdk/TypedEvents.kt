/*
 * Each class pairs an event with a Builder that fixes its type number in the BaseEventBuilder
 * constructor. build passes the builder itself to the event, whose BaseEvent base takes it.
 * dispatch only writes an info log line: with schemaVersion 2 and label Login, it reads "Event 2:
 * Login".
 */
package com.solraren.android.sdk

/*
 * The event kinds EventsBuildersFactory makes builders for, by event type. Each logs its label when
 * dispatched; swipes (9, 10) have their own classes (SlowSwipeEvent, SwipeEvent).
 */

internal class TypeMinus2Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type -2. build hands this builder, as set so far, to a new TypeMinus2Event.
     */
    class Builder : BaseEventBuilder<TypeMinus2Event>(-2) {
        override fun build() = TypeMinus2Event(this)
    }
}

internal class Type16Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 16. Each build call makes a new Type16Event from this same builder.
     */
    class Builder : BaseEventBuilder<Type16Event>(16) {
        override fun build() = Type16Event(this)
    }
}

internal class Type30Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 30. build constructs a Type30Event around this builder.
     */
    class Builder : BaseEventBuilder<Type30Event>(30) {
        override fun build() = Type30Event(this)
    }
}

internal class Type0Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 0. Here 0 is a real type number, distinct from the -1 of DefaultTypeEvent.
     */
    class Builder : BaseEventBuilder<Type0Event>(0) {
        override fun build() = Type0Event(this)
    }
}

internal class Type1Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 1. build wraps this builder in a new Type1Event.
     */
    class Builder : BaseEventBuilder<Type1Event>(1) {
        override fun build() = Type1Event(this)
    }
}

internal class Type2Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 2. The number goes to BaseEventBuilder; this class only decides which event build
     * returns.
     */
    class Builder : BaseEventBuilder<Type2Event>(2) {
        override fun build() = Type2Event(this)
    }
}

internal class Type4Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 4. build returns a Type4Event over this builder.
     */
    class Builder : BaseEventBuilder<Type4Event>(4) {
        override fun build() = Type4Event(this)
    }
}

internal class Type5Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 5. build returns a Type5Event over this builder.
     */
    class Builder : BaseEventBuilder<Type5Event>(5) {
        override fun build() = Type5Event(this)
    }
}

internal class Type6Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 6. Each build call gives a separate Type6Event.
     */
    class Builder : BaseEventBuilder<Type6Event>(6) {
        override fun build() = Type6Event(this)
    }
}

internal class Type18Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 18. build returns a new Type18Event on each call.
     */
    class Builder : BaseEventBuilder<Type18Event>(18) {
        override fun build() = Type18Event(this)
    }
}

internal class Type19Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 19. The number is fixed in the base and the event is made from this builder.
     */
    class Builder : BaseEventBuilder<Type19Event>(19) {
        override fun build() = Type19Event(this)
    }
}

internal class Type8Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 8. Its place in this file has no effect, since each builder stands alone.
     */
    class Builder : BaseEventBuilder<Type8Event>(8) {
        override fun build() = Type8Event(this)
    }
}

internal class Type21Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 21. build makes a Type21Event from this builder.
     */
    class Builder : BaseEventBuilder<Type21Event>(21) {
        override fun build() = Type21Event(this)
    }
}

internal class Type22Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 22. build makes a Type22Event from this builder.
     */
    class Builder : BaseEventBuilder<Type22Event>(22) {
        override fun build() = Type22Event(this)
    }
}

internal class Type23Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 23. build makes a Type23Event from this builder.
     */
    class Builder : BaseEventBuilder<Type23Event>(23) {
        override fun build() = Type23Event(this)
    }
}

internal class Type24Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 24. build makes a Type24Event from this builder.
     */
    class Builder : BaseEventBuilder<Type24Event>(24) {
        override fun build() = Type24Event(this)
    }
}

internal class Type25Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 25. build makes a Type25Event from this builder.
     */
    class Builder : BaseEventBuilder<Type25Event>(25) {
        override fun build() = Type25Event(this)
    }
}

internal class Type26Event(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type 26. build makes a Type26Event from this builder.
     */
    class Builder : BaseEventBuilder<Type26Event>(26) {
        override fun build() = Type26Event(this)
    }
}

internal class DefaultTypeEvent(builder: Builder) : BaseEvent(builder) {
    override fun dispatch() {
        logger.i("Event %d: %s", schemaVersion, label)
    }

    /**
     * Type -1. It is the only builder here whose class is not named after its number.
     */
    class Builder : BaseEventBuilder<DefaultTypeEvent>(-1) {
        override fun build() = DefaultTypeEvent(this)
    }
}
