/*
 * Holds a widget's colour scheme as thirteen colour strings plus three Typefaces. Gson annotations
 * map the colours to JSON keys, and the class is Java-Serializable. The constructor takes every
 * value by position and fills in default fonts for nulls, and the getters return the stored values
 * unchanged. There are no setters, so apart from reflective writes such as Gson's, values stay as
 * constructed.
 */
package it.mediaset.lab.widget.kit.internal;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetStyle implements Serializable {

	/**
	 * Fixed so Java deserialization compares this value instead of one computed from the class
	 * shape; a stream carrying a different value fails with InvalidClassException.
	 */
	static final long serialVersionUID = -1140620227115099132L;

	/**
	 * Each colour is an exposed String under a JSON key equal to its field name; values are stored
	 * as given, with no parsing or format check.
	 */
	@Expose
	@SerializedName("backgroundColour")
	private String backgroundColour;

	@Expose
	@SerializedName("evenAlternativeColour")
	private String evenAlternativeColour;

	@Expose
	@SerializedName("highlightFontColour")
	private String highlightFontColour;

	@Expose
	@SerializedName("mainFontColour")
	private String mainFontColour;

	@Expose
	@SerializedName("mainHighlightColour")
	private String mainHighlightColour;

	@Expose
	@SerializedName("oddAlternativeColour")
	private String oddAlternativeColour;

	@Expose
	@SerializedName("primeTimeTileBackground")
	private String primeTimeTileBackground;

	@Expose
	@SerializedName("seeAllColour")
	private String seeAllColour;

	@Expose
	@SerializedName("tabColour")
	private String tabColour;

	@Expose
	@SerializedName("bottomNavigationColour")
	private String bottomNavigationColour;

	@Expose
	@SerializedName("bottomNavigationColourInactive")
	private String bottomNavigationColourInactive;

	@Expose
	@SerializedName("secondaryBackgroundColour")
	private String secondaryBackgroundColour;

	@Expose
	@SerializedName("selectedItemColour")
	private String selectedItemColour;

	private Typeface mediumFont;
	private Typeface boldFont;
	private Typeface regularFont;

	/**
	 * Sixteen positional parameters in field order, thirteen Strings then three fonts; because the
	 * String parameters all share one type, swapping two of them compiles without error and
	 * silently misassigns colours.
	 */
	public WidgetStyle(String attachmentBackground,
 											String evenAlternativeColour,
 											String highlightFontColour,
 											String mainFontColour,
 											String mainHighlightColour,
 											String oddAlternativeColour,
 											String primeTimeTileBackground,
 											String seeAllColour,
 											String tabColour,
                      String bottomNavigationColour,
                      String bottomNavigationColourInactive,
 											String secondaryBackgroundColour,
 											String selectedItemColour,
 											Typeface mediumPlain,
 											Typeface boldPlain,
 											Typeface regularPlain) {


  	// Null fonts get defaults: regular and bold become sans-serif in normal and bold style, and
  	// medium becomes the sans-serif-medium family in normal style, so font getters on objects
  	// built here return a Typeface even when callers passed null.
  	if (regularPlain == null) {
  	  regularPlain = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }
  	if (boldPlain == null) {
  	  boldPlain = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }
  	if (mediumPlain == null) {
  	  mediumPlain = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

  	// The argument named attachmentBackground is the one stored as backgroundColour.
  	this.backgroundColour = attachmentBackground;
  	this.evenAlternativeColour = evenAlternativeColour;
  	this.highlightFontColour = highlightFontColour;
  	this.mainFontColour = mainFontColour;
  	this.mainHighlightColour = mainHighlightColour;
  	this.oddAlternativeColour = oddAlternativeColour;
  	this.primeTimeTileBackground = primeTimeTileBackground;
  	this.seeAllColour = seeAllColour;
  	this.tabColour = tabColour;
    this.bottomNavigationColour = bottomNavigationColour;
    this.bottomNavigationColourInactive = bottomNavigationColourInactive;
  	this.secondaryBackgroundColour = secondaryBackgroundColour;
  	this.selectedItemColour = selectedItemColour;
  	this.mediumFont = mediumPlain;
  	this.boldFont = boldPlain;
  	this.regularFont = regularPlain;
	  }

	/**
	 * Colour getters may return null whenever null was passed to the constructor for that colour.
	 */
	public String getBackgroundColour() {
		return backgroundColour;
	}

	public Typeface getBoldFont() {
		return boldFont;
	}

  public String getBottomNavigationColour() {
    return bottomNavigationColour;
  }

  public String getBottomNavigationColourInactive() {
    return bottomNavigationColourInactive;
  }

	public String getEvenAlternativeColour() {
		return evenAlternativeColour;
	}

	public String getHighlightFontColour() {
		return highlightFontColour;
	}

	public String getMainFontColour() {
		return mainFontColour;
	}

	public String getMainHighlightColour() {
		return mainHighlightColour;
	}

	public Typeface getMediumFont() {
		return mediumFont;
	}

	public String getOddAlternativeColour() {
		return oddAlternativeColour;
	}

	public String getPrimeTimeTileBackground() {
		return primeTimeTileBackground;
	}

	public Typeface getRegularFont() {
		return regularFont;
	}

	public String getSecondaryBackgroundColour() {
		return secondaryBackgroundColour;
	}

	public String getSeeAllColour() {
		return seeAllColour;
	}

	public String getSelectedItemColour() {
		return selectedItemColour;
	}

	public String getTabColour() {
		return tabColour;
	}
}
