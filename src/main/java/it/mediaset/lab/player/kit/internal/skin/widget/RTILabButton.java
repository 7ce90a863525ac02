/*
 * Builds a text button from a ButtonPlayerElement skin description, applying its background,
 * padding, single-line ellipsized text, font size and label spacing in the constructor. The
 * label's position is resolved once into textPosition. showIconOfIndex later reads textPosition to
 * place an SVG icon on the side opposite the text. The constructor shows the first icon, and
 * callers switch icons afterwards by their index in the icons array.
 */
package it.mediaset.lab.player.kit.internal.skin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import it.mediaset.lab.player.kit.internal.skin.PlayerSkinUtils;
import it.mediaset.lab.player.kit.internal.skin.model.ButtonPlayerElement;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementIconSize;

@SuppressLint("ViewConstructor")
public class RTILabButton extends AppCompatButton {

  private final Context context;
  
  public final String[] icons;
  public final PlayerElementIconSize iconSize;
  public final String textPosition;

  static final String RIGHT = "right";
  static final String LEFT = "left";
  static final String TOP = "top";
  static final String BOTTOM = "bottom";

  public RTILabButton(Context context, ButtonPlayerElement buttonPlayerElement) {
    super(context);
    
    this.context = context;
    this.icons = buttonPlayerElement.icons;
    this.iconSize = buttonPlayerElement.iconSize;

    setBackground(PlayerSkinUtils.getBackgroundWithBorder(context, buttonPlayerElement.background, buttonPlayerElement));
    
    // Each of the four edgeInsets sides is unboxed with intValue, so edgeInsets and all its sides
    // must be non-null.
    int top = PlayerSkinUtils.dpToPx(context, buttonPlayerElement.edgeInsets.top.intValue());
    int bottom = PlayerSkinUtils.dpToPx(context, buttonPlayerElement.edgeInsets.bottom.intValue());

    int left = PlayerSkinUtils.dpToPx(context, buttonPlayerElement.edgeInsets.left.intValue());
    int right = PlayerSkinUtils.dpToPx(context, buttonPlayerElement.edgeInsets.right.intValue());
    
    setPadding(left, top, right, bottom);
    setSingleLine();
    setEllipsize(TextUtils.TruncateAt.END);
    // All-caps is on only from Lollipop onward and is explicitly turned off on older versions.
    setAllCaps(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

    // Clears the inherited minimum height so the button can be as short as its padding and text
    // need.
    setMinimumHeight(0);
    if (buttonPlayerElement.title != null) {
      setText(buttonPlayerElement.title);
    }

    // Only one unit is applied, checked in the order dp, px, pt. For example, a size with both dp
    // 14 and px 20 gives 14 dip.
    if (buttonPlayerElement.fontSize != null) {
      if (buttonPlayerElement.fontSize.dp != null) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonPlayerElement.fontSize.dp.floatValue());
      } else if (buttonPlayerElement.fontSize.px != null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonPlayerElement.fontSize.px.floatValue());
      } else if (buttonPlayerElement.fontSize.pt != null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PT, buttonPlayerElement.fontSize.pt.floatValue());
      }
    }

    ButtonPlayerElement.Label label = buttonPlayerElement.label;
    if (label != null) {
      // A label without a position is treated like no label: the text goes on the right.
      textPosition = label.position != null ? label.position : RIGHT;
      if (label.spacing != null) {
        setCompoundDrawablePadding(PlayerSkinUtils.getPxDimensionFrom(context, label.spacing));
      }
    } else {
      textPosition = RIGHT;
    }

    setLayerType(LAYER_TYPE_SOFTWARE, null);

    // This call must come after textPosition is assigned, because showIconOfIndex reads it. With
    // no icons, the button is left without a compound drawable.
    showIconOfIndex(0);
  }

  /**
   * Returns without change when icons is null or empty or the index is past the end. Otherwise it
   * sizes the chosen icon from iconSize through dpToPx and sets it as a compound drawable.
   */
  public void showIconOfIndex (int index) {
    if (icons == null || icons.length <=0 || index >= icons.length) {
      return;
    }

    int width = PlayerSkinUtils.dpToPx(context, iconSize.width);
    int height = PlayerSkinUtils.dpToPx(context, iconSize.height);

    Drawable iconDrawable = PlayerSkinUtils.getDrawableFromSVG(icons[index]);
    iconDrawable.setBounds(0, 0, width, height);

    // The icon is placed on the side opposite to the text position
    if (textPosition.equals(LEFT)) {
      // For example, a label at "top" puts the icon below the text. A position matching none of
      // the four constants sets no drawable at all.
      setCompoundDrawables(null, null, iconDrawable, null);
    } else if (textPosition.equals(TOP)) {
      setCompoundDrawables(null, null, null, iconDrawable);
    } else if (textPosition.equals(RIGHT)) {
      setCompoundDrawables(iconDrawable, null, null, null);
    } else if (textPosition.equals(BOTTOM)) {
      setCompoundDrawables(null, iconDrawable, null, null);
    }
  }


}
