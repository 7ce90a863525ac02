/*
 * A button view made of a left image, a text and a right image, inflated into this `FrameLayout`
 * and configured once from XML attributes in `init`. Its background is a single `GradientDrawable`
 * whose fill, stroke and corner radius are changed in place by the setters. Stroke width and
 * colour are stored separately because `setStroke` always needs both, so changing either one
 * reapplies the other.
 */
package it.mediaset.rtiuikitcore.view.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import it.mediaset.rtiuikitcore.R

open class CompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
    ) : FrameLayout( context, attrs, defStyleAttr) {
    private val _bgDrawable: GradientDrawable = GradientDrawable()
    val _imgLeft: ImageView
    private val _imgRight: ImageView
    val _txt: TextView
    private val _root: LinearLayout
    private var _strokeColor = 0
    private var _strokeWidth = 0
    private var _cornerRadius = 0f
    var imageLeft: Drawable? = null
        set(value) {
            field = value
            _imgLeft.setImageDrawable(value)
        }
    val textView: TextView
        get() = _txt
    val imageViewLeft: ImageView
        get() = _imgLeft
    val imageViewRight: ImageView
        get() = _imgRight


    init {
        // The layout must be inflated before the `findViewById` lookups below, or they find
        // nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_cta_button, this)
        _imgLeft = findViewById(R.id.img)
        _imgRight = findViewById(R.id.imgRight)
        _txt = findViewById(R.id.txtTitle)
        _root = findViewById(R.id.ll_root)
        context.theme.obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0)
                .apply {
                    // This one tint, defaulting to 0, is applied to both images.
                    val color = getColor(R.styleable.CompoundButton_img_tint, 0)

                    val img = getResourceId(R.styleable.CompoundButton_img, -1)
                    // An unset attribute returns -1. The image is then hidden and the text padding
                    // is cleared, and the right image does the same.
                    if (img > 0) {
                        _imgLeft.setImageResource(img)
                        _imgLeft.setColorFilter(color)
                    } else {
                        _imgLeft.visibility = View.GONE
                        _txt.setPadding(0, 0, 0, 0)
                    }

                    val imgRight = getResourceId(R.styleable.CompoundButton_imgRight, -1)
                    if (imgRight > 0) {
                        _imgRight.setImageResource(imgRight)
                        _imgRight.setColorFilter(color)
                    } else {
                        _imgRight.visibility = View.GONE
                        _txt.setPadding(0, 0, 0, 0)
                    }

                    // Only the left image gets this size.
                    val h = getDimensionPixelSize(R.styleable.CompoundButton_img_height, LayoutParams.WRAP_CONTENT)
                    val w = getDimensionPixelSize(R.styleable.CompoundButton_img_width, LayoutParams.WRAP_CONTENT)
                    // An unset size stays `WRAP_CONTENT`.
                    _imgLeft.layoutParams.height = h
                    _imgLeft.layoutParams.width = w


                    // Any exception from reading the text is ignored, so the text stays as
                    // inflated.
                    try {
                        _txt.text = getString(R.styleable.CompoundButton_text)
                    } catch (e: Exception) {
                    }

                    val style = getResourceId(R.styleable.CompoundButton_textStyle, -1)
                    if (style > 0)
                        _txt.setTextAppearance(style)

                    // Only positive values are applied. An unset attribute returns -1 and keeps
                    // the layout's value.
                    val maxLines = getInt(R.styleable.CompoundButton_android_maxLines, -1)
                    if (maxLines > 0)
                        _txt.maxLines = maxLines

                    val gravity = getInt(R.styleable.CompoundButton_android_gravity, -1)
                    if (gravity > 0)
                        _txt.gravity = gravity
                    _txt.ellipsize = TextUtils.TruncateAt.END
                    _bgDrawable.setColor(getColor(R.styleable.CompoundButton_bgColor, 0))
                    _strokeColor = getColor(R.styleable.CompoundButton_strokeColor, 0)
                    _strokeWidth = getDimensionPixelSize(R.styleable.CompoundButton_strokeWidth, 0)
                    _bgDrawable.setStroke(_strokeWidth, _strokeColor)
                    _cornerRadius = getDimension(R.styleable.CompoundButton_cornerRadius, 0f)
                    _bgDrawable.cornerRadius = _cornerRadius
                    this@CompoundButton.background = _bgDrawable
                    // The `TypedArray` is recycled only after every attribute has been read.
                    recycle()
                }
    }
    /**
     * Only the drawable's fill changes, so the stroke and corners are kept.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
    _bgDrawable.setColor(color)
    }

    var cornerRadius: Float
        get()=_cornerRadius
        set(value) {
            _cornerRadius = value
            _bgDrawable.cornerRadius = value
        }

    var strokeColor: Int
        get()  = _strokeColor
        set(value) {
            _strokeColor = value
            _bgDrawable.setStroke(_strokeWidth, value)
        }

    var strokeWidth: Int
        get() = _strokeWidth
        set(value) {
            _strokeWidth = value
            _bgDrawable.setStroke(value, _strokeColor)
        }

    /**
     * This does not update the stored stroke fields, so a later `strokeColor` or `strokeWidth` set
     * reapplies the stored values.
     */
    fun setBorder(width: Int, @ColorInt color: Int) {
        _bgDrawable.setStroke(width, color)
    }



    /**
     * Recolours both images and the text at once.
     */
    fun setFilterColor(@ColorInt color: Int) {
        _imgLeft.setColorFilter(color)
        _imgRight.setColorFilter(color)
        _txt.setTextColor(color)
    }

    var text: String?
        get() = _txt.text?.toString()
        set(value) {
            _txt.text = value
            _txt.requestLayout()
        }

    /**
     * Falls back to white when there is no colour state list.
     */
    var textColor: Int
        get() = _txt.textColors?.defaultColor ?: Color.WHITE
        set(value) {
        _txt.setTextColor(value)
        }

    /**
     * The getter always returns -1. Setting a value shows the left image, undoing the `GONE` set
     * in `init`.
     */
    var imgRes: Int
        get()=-1
        set(value){
        _imgLeft.setImageResource(value)
        _imgLeft.visibility = VISIBLE
    }

    var imgResRight: Int
        get()=-1
        set(value){
            _imgRight.setImageResource(value)
            _imgRight.visibility = VISIBLE

        }

    /**
     * Affects only the left image.
     */
    var imgTint: Int
        get()=-1
        set(value){
            _imgLeft.setColorFilter(value)
        }

    fun setMatchParentMode() {
        // Replaces the root's layout params with full width, wrapped height and centered gravity.
        _root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { gravity=Gravity.CENTER }
    }

    fun setTextStyle(@StyleRes textStyle: Int){
        textView.setTextAppearance(textStyle)
    }

}
