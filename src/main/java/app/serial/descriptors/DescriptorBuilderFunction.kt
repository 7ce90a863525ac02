/*
 * Adds the elements of a serial class descriptor to the ClassSerialDescriptorBuilder it is invoked
 * with, and `which` picks the element set. Cases 0 and 1 end with the same hour, minute, second
 * and nanosecond elements. Any value of `which` above 5 instead treats the argument as a
 * Throwable, printing a message and its stack trace.
 */
package app.serial.descriptors

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * `which` is fixed at construction, so each instance always builds the same element set.
 */
class DescriptorBuilderFunction(val which: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any {
		return when (which) {
			// The order of the element calls sets each element's index in the descriptor, so
			// reordering them changes which index each name has.
			0 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("year", Int.serializer().descriptor)
				element("month", Short.serializer().descriptor)
				element("day", Short.serializer().descriptor)
				element("hour", Short.serializer().descriptor)
				element("minute", Short.serializer().descriptor)
				// An optional element is one the descriptor reports may be absent from encoded
				// input.
				element("second", Short.serializer().descriptor, isOptional = true)
				element("nanosecond", Int.serializer().descriptor, isOptional = true)
			}
			1 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("hour", Short.serializer().descriptor)
				element("minute", Short.serializer().descriptor)
				element("second", Short.serializer().descriptor, isOptional = true)
				element("nanosecond", Int.serializer().descriptor, isOptional = true)
			}
			2 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("months", Int.serializer().descriptor)
			}
			3 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("nanoseconds", Long.serializer().descriptor)
			}
			4 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("year", Int.serializer().descriptor)
				element("month", Short.serializer().descriptor)
			}
			5 -> (p1 as ClassSerialDescriptorBuilder).run {
				element("epochSeconds", Long.serializer().descriptor)
				element("nanosecondsOfSecond", Long.serializer().descriptor, isOptional = true)
			}
			else -> {
				// For values of `which` above 5, an argument that is not a Throwable fails here
				// with a ClassCastException.
				p1 as Throwable
				println("Apollo: unhandled exception")
				p1.printStackTrace()
			}
		}
	}

}
