package com.callebex.socialmedia.refactor.ui.tasks.preview

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.TasksFlow
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** The task's screenshot opens full screen with the issue markers drawn at the issues' positions. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class RemediationDetailsTest {
    @Test
    fun screenshotOpensWithTheIssueMarkersAtTheIssuesPositions() {
        val screen = TasksFlow.openTask()
        Screens.waitFor { (TasksFlow.views(screen.window.decorView, R.id.task_details_remediation_image).firstOrNull() as ImageView?)?.drawable != null }
        TasksFlow.view(screen, R.id.task_details_remediation_image_btn).performClick()
        Screens.idle()
        assertEquals(R.id.remediationDetailsFragment, TasksFlow.destination(screen))

        val photo = TasksFlow.view(screen, R.id.remediation_image_details_image) as ImageView
        Screens.waitFor { photo.drawable is BitmapDrawable }
        // What was drawn (Robolectric records each bitmap drawn onto another and where).
        val drawn = Shadows.shadowOf((photo.drawable as BitmapDrawable).bitmap).description
        // The stand-in's 800x600 screenshot is widened to 1080 px (x1.35); each marker, 45 px on a
        // 360 px wide screen, is centred on its issue's position.
        val issues = synchronized(AppTestRunner.backend().state()) {
            AppTestRunner.backend().state().account("1234567").list("tasks")[0]["issues"].asJsonArray.map { it.asJsonObject }
        }
        assertEquals(2, issues.size)
        for (issue in issues) {
            val x = (issue["screenPosX"].asInt * 1.35).toInt() - 22
            val y = (issue["screenPosY"].asInt * 1.35).toInt() - 22
            assertTrue(drawn, drawn.contains("Bitmap (45 x 45)background: at ($x,$y)"))
        }
    }
}
