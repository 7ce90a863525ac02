// Stand-in for TextDrawable (com.amulyakhare.textdrawable, not served by any registry): a drawable of
// a short text (e.g. initials) on a coloured round or rectangular shape.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Builder builder) {
        super(builder.shape);
        getPaint().setColor(builder.color);
        text = builder.toUpperCase && builder.text != null ? builder.text.toUpperCase() : builder.text;
        fontSize = builder.fontSize;
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (builder.width > 0 && builder.height > 0) {
            setIntrinsicWidth(builder.width);
            setIntrinsicHeight(builder.height);
        }
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text == null) {
            return;
        }
        Rect r = getBounds();
        int size = fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2;
        textPaint.setTextSize(size);
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /**
     * This stub builds only round and plain rectangular shapes and draws no border. The library's
     * builders also offer a rounded rectangle, a shape chosen before build(text, color), and a
     * border width set through withBorder.
     */
    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);

        TextDrawable buildRect(String text, int color);
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder fontSize(int size);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder toUpperCase();

        IConfigBuilder bold();

        IShapeBuilder endConfig();
    }

    public static class Builder implements IShapeBuilder, IConfigBuilder {
        private String text;
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        private boolean toUpperCase;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private Shape shape = new RectShape();

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        /**
         * bold() swaps in a bold typeface in this stub, while the library instead turns on
         * fake-bold text on the text paint and keeps the chosen font.
         */
        @Override
        public IConfigBuilder bold() {
            this.font = Typeface.create(font, Typeface.BOLD);
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            this.shape = new OvalShape();
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }

        @Override
        public TextDrawable buildRect(String text, int color) {
            this.shape = new RectShape();
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
