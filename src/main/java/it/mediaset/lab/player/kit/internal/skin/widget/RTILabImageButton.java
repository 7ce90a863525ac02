/*
 * Builds an image-only button from a ButtonPlayerElement, with a background from PlayerSkinUtils
 * that also depends on the icon size and on whether any icons exist. The icon is shown with
 * CENTER_CROP and no padding, and showIconOfIndex swaps it for another entry of icons. Disabling
 * the button halves its opacity.
 */
package it.mediaset.lab.player.kit.internal.skin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import it.mediaset.lab.player.kit.internal.skin.PlayerSkinUtils;
import it.mediaset.lab.player.kit.internal.skin.model.ButtonPlayerElement;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementIconSize;

@SuppressLint("ViewConstructor")
public class RTILabImageButton extends AppCompatImageButton {

  public final String[] icons;
  public final PlayerElementIconSize iconSize;

  public RTILabImageButton(Context context, ButtonPlayerElement buttonPlayerElement) {
    super(context);
    icons = buttonPlayerElement.icons;
    iconSize = buttonPlayerElement.iconSize;


    // An empty array counts the same as a null one.
    boolean noIcons = (icons == null || icons.length <= 0);
    Drawable backgroundButtonDrawable = PlayerSkinUtils.getBackgroundButtonDrawable(context, buttonPlayerElement.background, iconSize, noIcons);

    setBackground(backgroundButtonDrawable);
    setPadding(0, 0, 0, 0);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    setScaleType(ImageView.ScaleType.CENTER_CROP);
    showIconOfIndex(0);
  }

  public void showIconOfIndex (int index) {
    if (icons == null || icons.length <=0 || index >= icons.length) {
      return;
    }

    Drawable iconDrawable = PlayerSkinUtils.getDrawableFromSVG(icons[index]);
    setImageDrawable(iconDrawable);
  }

  /**
   * Enabling restores full opacity, so alpha follows the enabled state on every call.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (enabled) {
      setAlpha(1f);
    } else {
      setAlpha(0.5f);
    }
  }
}
