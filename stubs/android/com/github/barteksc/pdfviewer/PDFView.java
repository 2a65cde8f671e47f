// Stand-in for the AndroidPdfViewer library's PDFView: keeps the PDF bytes and draws a plain page, no rendering.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a white page with the text "PDF" and the byte count of the loaded document.
 */
public class PDFView extends View {

    private final Paint pagePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] bytes;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), pagePaint);
        String label = "PDF (" + (bytes == null ? 0 : bytes.length) + " bytes)";
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    /** What fromBytes hands back; load() shows its document in the view. */
    public class Configurator {

        private final byte[] documentBytes;

        private Configurator(byte[] documentBytes) {
            this.documentBytes = documentBytes;
        }

        public void load() {
            bytes = documentBytes;
            invalidate();
        }
    }
}
