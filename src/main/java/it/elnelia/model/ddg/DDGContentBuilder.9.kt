package it.elnelia.model.ddg

// The companion object holds the DDG space, box, content and link type constants, the advertising
// space item builder and the shared content string.
open class DDGContentBuilder(
    contentAsString: String?
    ) {

    constructor(contentAsString: String?, customLinkType: String?) : this(contentAsString)

    companion object {

        // This static field is shared by every instance and is separate from the constructor
        // parameter of the same name, which is not stored. Reading it before it has been assigned
        // throws UninitializedPropertyAccessException.
        @JvmStatic lateinit var contentAsString: String

        // These lateinit constants can only be assigned from inside this class because of their
        // private setters. Any read before assignment throws UninitializedPropertyAccessException.
        lateinit var DDG_SPACE_TYPE_UNDEFINED: String
            private set
        lateinit var DDG_SPACE_TYPE_GENERICO: String
            private set
        lateinit var DDG_SPACE_TYPE_SLIDER: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_ARTICOLO: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_RICETTE: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_CITAZIONE: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_VIDEO: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_FOTOGALLERY: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_BLOG_GENERICO: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_BLOG_OPINIONE: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_SPECIALE: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_ULTIMA_ORA: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_CLASSIFICA: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_DIGEST: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_LIBERO: String
            private set
        lateinit var DDG_SPACE_BOX_TYPE_INFOGRAFICA: String
            private set
        lateinit var DDG_SPACE_BOX_DIMENSION_PICCOLO: String
            private set
        lateinit var DDG_SPACE_BOX_DIMENSION_MEDIO: String
            private set
        lateinit var DDG_CONTENT_FOTOGALLERY: String
            private set
        lateinit var DDG_CONTENT_VIDEO: String
            private set
        lateinit var DDG_CONTENT_ARTICOLO: String
            private set
        lateinit var DDG_CONTENT_INFOGRAFICA: String
            private set
        lateinit var FREE_LINK_TYPE: String
            private set
        lateinit var CUSTOM_BOX_COUNTDOWN: String
            private set
        lateinit var CUSTOM_BOX_RESULT: String
            private set
        lateinit var ADV_BOX: String
            private set
        lateinit var PODCAST: String
            private set
        lateinit var FLURRY: String
            private set

        // Call this only after DDG_SPACE_TYPE_GENERICO and ADV_BOX have been assigned, or it
        // throws. Each call returns a new item, so callers never share boxes or lists.
        fun buildAdvSpaceItem(mpt: String): DDGSpaceItem {
            // Generic space item with empty fields, holding a single advertising box identified by mpt
            val dspaceitem = DDGSpaceItem()
            // Text fields get empty strings rather than null, so consumers can read them without
            // null checks.
            dspaceitem.argument = ""
            dspaceitem._branded = false
            dspaceitem.show_title = false
            dspaceitem.ddgDate = ""
            dspaceitem.imageLabel = ""
            dspaceitem.id = ""
            dspaceitem.logo_branded = ""
            dspaceitem.title = ""
            dspaceitem.type = DDG_SPACE_TYPE_GENERICO

            // ADV_BOX is read once here, so every item built by this method carries that layout
            // type.
            val adv_box = ADV_BOX

            val spaceItemBox = DDGSpaceBox()
            spaceItemBox.id = mpt
            spaceItemBox.boxLayoutType = adv_box
            // The list always holds exactly one box, and its id is mpt unchanged.
            val spaceItemBoxList = ArrayList<DDGSpaceBox>()
            spaceItemBoxList.add(spaceItemBox)
            dspaceitem.spaceItemBoxList = spaceItemBoxList

            return dspaceitem
        }
    }
}
