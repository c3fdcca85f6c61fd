/*
 * Turns one Child reply into the text, colours, visibility flags and formatted date that the reply
 * row's layout binds to. Every value is worked out in a getter from the wrapped item each time it
 * is read, so nothing is cached. The companion's binding adapter lets a layout hand an image
 * address to Glide through a loadImage attribute.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog.comments

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.Child

import kotlin.jvm.JvmStatic

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class ItemChidCommentsPostViewModel (val context: Context, val item: Child) {

    val nameClient: String
        get() = item.clientName.toString().trim()

    val title: String
        get() = item.comment.trim()

    val price: String
        get() = item.channel.toString().trim()

  /**
   * Comparing with true makes a null isAuthor count as not the author, so the marker is GONE.
   */
  fun isVisibleDrawableAuthor(): Int? {
    return if (item.isAuthor==true) View.VISIBLE else View.GONE
  }

  fun showLine(): Int {
    return if (item.isAuthor==true) View.VISIBLE else View.GONE
  }
  /**
   * Only an explicit false isAuthor gets a label, and true and null both give an empty string.
   * Among non-authors, isQuestion true picks the asked text, and anything else, null included,
   * picks the commented text.
   */
  val question: String
    get() = if (item.isAuthor==false) {
      if (item.isQuestion == true) context.getString(R.string.message_type_comment_asked) else context.getString(
        R.string.message_type_comment_commented)
      }
    else ""

  /**
   * Follows the same split as question: explicit non-authors get blue_commented when isQuestion is
   * true and green_asked otherwise, while authors and a null isAuthor get black.
   */
  val questionColor: Int
    get() = if (item.isAuthor == false) {
      if (item.isQuestion == true) ContextCompat.getColor(context,
        R.color.blue_commented
      ) else ContextCompat.getColor(context,
        R.color.green_asked
      )
    } else ContextCompat.getColor(context,
      R.color.black
    )

  val date: String
    get() {
      val formatterDayNumber = DateTimeFormatter.ofPattern("dd")
      val formatterMounth = DateTimeFormatter.ofPattern("MMM")
      val formatterYear = DateTimeFormatter.ofPattern("yy")
      val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

      var dateTemp = item.date
      if (dateTemp.contains('.')) {
        dateTemp =
          dateTemp.substring(0, dateTemp.indexOf('.')) // drop the fractional seconds so the pattern parses
      }


      // LocalDate.parse checks the whole date-time text against the pattern but keeps only the
      // date. The time is replaced by midnight, so the time never reaches the output. Text that
      // still does not match yyyy-MM-dd'T'HH:mm:ss after the cut throws DateTimeParseException.
      val localDateTime = LocalDateTime.of(LocalDate.parse(dateTemp, formatter), LocalTime.MIN)
      val dayNumberPost = localDateTime.format(formatterDayNumber)
      val mounthPost = localDateTime.format(formatterMounth)
      val yearPost = localDateTime.format(formatterYear)

      // Produces "• dd MMM, yy", so day 5 shows as "05". The month abbreviation follows the
      // default locale.
      val string = StringBuilder()
      string.append("• ")
      string.append(dayNumberPost).append(" ")
      string.append(mounthPost).append(", ")
      string.append(yearPost)

      return string.toString()
    }

  companion object {

        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, image: String?) {
            // A null image skips the load entirely, so the view keeps whatever drawable it already
            // shows.
            if (image != null) {
                // ALL keeps both the fetched data and the resized result in Glide's disk cache. A
                // failed load shows background_white.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.background_white)
                Glide.with(view)
                    .load(image)
                    .error(R.drawable.background_white)
                    .apply(options)
                    .into(view)
            }
        }

    }

}
