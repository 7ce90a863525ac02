/*
 * Wraps one deferred call that needs two objects and an int into a no-argument callback. The kind
 * decides how first and second are cast and which static method receives them. The options are
 * putIntMessage on one of two bundle types, a lazy-list collection render, an array of object
 * descriptors built for an enum's entries, or a call on an HTTP/2 connection with a list.
 */
package it.mediaset.rtiuikitcore.view.factory;

import it.mediaset.rtiuikitcore.view.lazylist.CollectionItemModel;
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItem;
import it.mediaset.rtiuikitcore.view.recyclerview.ElementStateBundleImpl;
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class ElementStateBundleLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int value;

    public ElementStateBundleLambda(Object first, int value, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // value plays a different role for each kind. For kind 3 it is the entry count and sets
        // the array size, so 0 gives an empty array and a negative count throws
        // NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return ElementStateBundleFactoryImpl.putIntMessage((String) this.first, this.value, (ElementStateBundleFactoryImpl) this.second);
            case 1:
                return ElementStateBundleImpl.putIntMessage((String) this.first, this.value, (ElementStateBundleImpl) this.second);
            case 2:
                return NewsLazyListItemProvider.renderCollectionView$lambda$5((CollectionItemModel) this.first, (LazyListItem) this.second, this.value);
            case 3: {
                String serialName = (String) this.first;
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) this.second;
                int count = this.value;
                // One object descriptor per enum entry, named "<enum name>.<entry name>"
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int index = 0; index < count; index++) {
                    descriptors[index] = SerialDescriptorsKt.e(serialName + "." + descriptor.e[index], StructureKind.OBJECT.a, new SerialDescriptor[0]);
                }
                return descriptors;
            }
            default:
                return Http2Connection.a((Http2Connection) this.first, this.value, (List) this.second);
        }
    }

    /**
     * Kind 3 constructor. value is the entry count, first is the serial name and second is the
     * enum descriptor, in a different parameter order from the general constructor.
     */
    public ElementStateBundleLambda(int value, String first, EnumDescriptor enumDescriptor) {
        this.kind = 3;
        this.value = value;
        this.first = first;
        this.second = enumDescriptor;
    }

    /**
     * Kind 2 constructor, which takes the model, item and int in the order the render call
     * receives them.
     */
    public ElementStateBundleLambda(CollectionItemModel collectionItemModel, LazyListItem lazyListItem, int value) {
        this.kind = 2;
        this.first = collectionItemModel;
        this.second = lazyListItem;
        this.value = value;
    }
}
