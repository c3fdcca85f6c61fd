package com.pelbetro.store.ui.fragments.social

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PostCommentsTest : SocialPostTest() {

    @Test
    fun aPostsCommentsListThenAReplyAndANewCommentHeldPendingButNoEmptyOne() {
        val main = openPost()
        val post = AppHost.texts(main)
        // Author, description, likes, comments and products of the post; published 30 hours ago.
        assertTrue(post.toString(), post.containsAll(listOf("Rita Costa", description, "3", "2", "1 day ago")))

        main.findViewById<View>(R.id.img_comments)!!.performClick()
        host.follow(main) { comments().contains("Lovely colours.") }
        val listed = comments()
        assertTrue(listed.toString(), listed.containsAll(listOf("Lovely colours.", "Where is the belt from?", "It came with the dress.")))
        assertTrue(listed.toString(), listed.indexOf("Lovely colours.") < listed.indexOf("Where is the belt from?"))

        // An empty comment: the screen's own check, nothing sent.
        val comments = "post/7001/comment"
        val asked = server.requestCount(comments)
        sheet().findViewById<View>(R.id.send_comment_social_post)!!.performClick()
        host.follow(main, 2) { false }
        assertEquals(asked, server.requestCount(comments))

        // A reply to the newest comment reaches the stub.
        AppHost.click(sheet().findViewById<View>(R.id.rv_comments)!!, "Reply")
        sheet().findViewById<EditText>(R.id.edt_child_comment)!!.setText("Thank you!")
        sheet().findViewById<View>(R.id.iv_send_child_comment)!!.performClick()
        val sent = { id: Int -> sheet().findViewById<TextView>(id)!!.let { it.isShown && it.text == "Your comment was sent." } }
        host.follow(main, 10) { sent(R.id.msg_response_success) }
        assertEquals(1, server.requestCount("$comments/9103"))

        // Closed (once the message is read) and opened again, the sheet still hears its answers: a new comment shows
        // as pending, and no other can be sent while it is.
        host.follow(main, 1) { false }
        sheet().findViewById<View>(R.id.close_social)!!.performClick()
        main.findViewById<View>(R.id.img_comments)!!.performClick()
        sheet().findViewById<EditText>(R.id.edt_comment_social_post)!!.setText("Is the dress lined?")
        sheet().findViewById<View>(R.id.send_comment_social_post)!!.performClick()
        host.follow(main, 10) { sent(R.id.msg_success) && comments().contains("Is the dress lined?") }
        val list = sheet().findViewById<RecyclerView>(R.id.rv_comments)!!
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        val shown = rows.map { "${it.bindingAdapterPosition}:${it.itemViewType}:${AppHost.texts(it.itemView)}" }.toString()
        // The new comment comes first, drawn as pending (the comment adapter's pending view type).
        val row = rows.firstOrNull { AppHost.texts(it.itemView).contains("Is the dress lined?") } ?: throw AssertionError(shown)
        assertEquals(shown, 0, row.bindingAdapterPosition)
        assertEquals(shown, 1, row.itemViewType)
        assertFalse(sheet().findViewById<View>(R.id.edt_comment_social_post)!!.isEnabled)
    }
}
