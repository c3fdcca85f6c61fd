/*
 * Prepares one top-level comment for its list row: the name, text, channel, author badge, the
 * asked or commented label with its colour, a like icon and a formatted date. The like state comes
 * from a separate CountLikeValueDto passed beside the SocialComment, so the icon reflects that
 * object and not the comment. Each value is computed in a getter from the wrapped objects every
 * time it is read.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog.comments

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class ItemCommentsPostViewModel (val context: Context, val item: SocialComment, val likeData: CountLikeValueDto) {

    fun getNameClient(): String {
        return item.clientName.toString().trim()
    }

    fun getTitle(): String {
        return item.comment.toString().trim()
    }

    fun getPrice(): String {
        return item.channel.toString().trim()
    }

  val iconLike: Drawable
    get() {
      // Picks the liked or unliked thumb from customerHasLike. The !! turns a null drawable into a
      // NullPointerException rather than returning a null icon.
      return AppCompatResources.getDrawable(
          context,
          if (likeData.customerHasLike) R.drawable.ic_thumb_up_liked else R.drawable.ic_thumb_up_dislike)!!
    }

  val questionDrawable : Int?
    get() {
      // Returns 0, not null, for non-authors, and a null isAuthor is treated the same way. 0 is
      // never a valid resource id, so it stands for no badge.
      return if (item.isAuthor == true) R.drawable.ic_diamond_social_author else 0
    }

  /**
   * A null isAuthor is handled like an author and gets no label.
   */
  val question : String
    get() = if (item.isAuthor==false) {
      if (item.isQuestion == true) context.getString(R.string.message_type_comment_asked) else context.getString(
        R.string.message_type_comment_commented)
      }
    else ""

  /**
   * Non-authors get blue_commented when isQuestion is true and green_asked otherwise. Authors and
   * a null isAuthor fall back to black.
   */
  val questionColor : Int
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
    get(){
      val formatterDayNumber = DateTimeFormatter.ofPattern("dd")
      val formatterMounth = DateTimeFormatter.ofPattern("MMM")
      val formatterYear = DateTimeFormatter.ofPattern("yy")
      val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

      var dateTemp = item.date
      if (dateTemp.contains('.')) {
        dateTemp =
          dateTemp.substring(0, dateTemp.indexOf('.')) // drop the fractional seconds so the pattern parses
      }


      // Only the date part survives parsing, and the time is forced to midnight. Text that still
      // misses the yyyy-MM-dd'T'HH:mm:ss shape after the cut throws.
      val localDateTime = LocalDateTime.of(LocalDate.parse(dateTemp, formatter), LocalTime.MIN)
      val dayNumberPost = localDateTime.format(formatterDayNumber)
      val mounthPost = localDateTime.format(formatterMounth)
      val yearPost = localDateTime.format(formatterYear)

      // Builds "• dd MMM, yy", so day 7 shows as "07" and only the last two digits of the year
      // appear.
      val string = StringBuilder()
      string.append("• ")
      string.append(dayNumberPost).append(" ")
      string.append(mounthPost).append(", ")
      string.append(yearPost)

      return string.toString()
    }

}
