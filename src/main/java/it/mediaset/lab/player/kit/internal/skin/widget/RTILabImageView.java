/*
 * Shows one SVG icon from the icons list of an ImagePlayerElement. showIconOfIndex replaces the
 * displayed drawable and ignores an index past the end or a null or empty list.
 */
package it.mediaset.lab.player.kit.internal.skin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import it.mediaset.lab.player.kit.internal.skin.PlayerSkinUtils;
import it.mediaset.lab.player.kit.internal.skin.model.ImagePlayerElement;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementIconSize;

@SuppressLint("ViewConstructor")
public class RTILabImageView extends AppCompatImageView {
  
  public final String[] icons;
  public final PlayerElementIconSize iconSize;
  
  public RTILabImageView(Context context, ImagePlayerElement imagePlayerElement) {
    super(context);
    this.icons = imagePlayerElement.icons;
    this.iconSize = imagePlayerElement.iconSize;

    // Runs in the constructor, so the view shows the first icon as soon as it is created.
    showIconOfIndex(0);
  }
  
  public void showIconOfIndex (int index) {
    if (icons == null || icons.length <=0 || index >= icons.length) {
      return;
    }
    
    Drawable iconDrawable = PlayerSkinUtils.getDrawableFromSVG(icons[index]);
    setImageDrawable(iconDrawable);
  }
}
