package com.pelbetro.store.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import java.io.File
import timber.log.Timber

/**
 * Shows the PDF of a PelbetroDialogFullScreenPdf in its pdfView. binaryPdf holds the document as
 * base64 text; it is written to a file in the cache, each page is rendered with PdfRenderer at
 * twice its size on white, and the pages are stacked top to bottom in one bitmap. Must run on the
 * UI thread, after binding and binaryPdf are set. A document that cannot be read is logged and
 * leaves the view empty.
 */
internal class DialogTask(private val dialog: PelbetroDialogFullScreenPdf) : Runnable {

    override fun run() {
        val file = File(dialog.context.cacheDir, "pdf_dialog.pdf")
        try {
            file.writeBytes(Base64.decode(dialog.binaryPdf, Base64.DEFAULT))
            val pages = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    (0 until renderer.pageCount).map { index ->
                        renderer.openPage(index).use { page ->
                            Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also {
                                it.eraseColor(Color.WHITE)
                                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            }
                        }
                    }
                }
            }
            if (pages.isEmpty()) return
            val document = Bitmap.createBitmap(pages.maxOf { it.width }, pages.sumOf { it.height }, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(document)
            canvas.drawColor(Color.WHITE)
            var top = 0f
            pages.forEach {
                canvas.drawBitmap(it, 0f, top, null)
                top += it.height
                it.recycle()
            }
            dialog.binding.pdfView.setImageBitmap(document)
        } catch (e: Exception) {
            Timber.e(e, "PelbetroDialogFullScreenPdf DialogTask")
        } finally {
            file.delete()
        }
    }
}
