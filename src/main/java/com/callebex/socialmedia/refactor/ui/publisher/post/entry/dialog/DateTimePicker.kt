/*
 * Chains two modal pickers to produce a post time in epoch milliseconds. showDatePicker opens a
 * date dialog whose earliest day comes from a point five minutes from now, and that dialog's
 * callback opens the time dialog through showTimePicker. One Calendar, selectedDate, is created
 * per call and passed down the chain. The date callback writes year, month and day into it, then
 * TimePickerCallback writes hour and minute and hands timeInMillis to the listener. Both dialogs
 * are set non-cancelable.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog

import android.text.format.DateUtils
import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

/**
 * Shows both the date and time picker for selecting a date time for a post.
 */
object DateTimePicker {

    fun showDatePicker(fragmentManager: FragmentManager, currentDate: Calendar, listener: DateTimeSelectedListener) {
        // Computed once, when showDatePicker is called: called at 14:58 it holds 15:03. The date
        // bound and today's time bound both come from this one instant, so it does not move
        // forward while the dialogs stay open.
        val minDate = Calendar.getInstance().also {
            // minimum is 5 minutes from now
            it.add(Calendar.MINUTE, 5)
        }
        // Starts as the current instant; the later set calls never touch SECOND or MILLISECOND, so
        // the reported time keeps the seconds and milliseconds of this moment.
        val selectedDate = Calendar.getInstance()
        // The dialog opens on currentDate's day, not on minDate; the month stays in Calendar's
        // zero-based form both here and when the callback's monthOfYear goes back into
        // Calendar.set.
        val dateSelectedDate = DatePickerDialog.newInstance(
            { dialog, year, monthOfYear, dayOfMonth ->
                showTimePicker(selectedDate, currentDate, minDate, fragmentManager, listener, dialog, year, monthOfYear, dayOfMonth)
            },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )
        dateSelectedDate.setCancelable(false)
        // Limits selectable days to minDate's day onward: at 23:57 minDate is 00:02 the next day,
        // so today cannot be picked.
        dateSelectedDate.setMinDate(minDate)
        dateSelectedDate.show(fragmentManager, DatePickerDialog::class.java.simpleName)
    }

    private fun showTimePicker(
        selectedDate: Calendar,
        currentDate: Calendar,
        minDate: Calendar,
        fragmentManager: FragmentManager,
        listener: DateTimeSelectedListener,
        dialog: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Only the date fields change here; hour and minute still hold the current time until
        // onTimeSet overwrites them.
        selectedDate.set(year, monthOfYear, dayOfMonth)
        val timeSelectedDate = TimePickerCallback(
           selectedDate,
           listener
        )
        // The clock opens at currentDate's hour and minute, and false requests 12-hour mode rather
        // than 24-hour mode.
        val timePickerDialog = TimePickerDialog.newInstance(
            timeSelectedDate,
            currentDate.get(Calendar.HOUR_OF_DAY),
            currentDate.get(Calendar.MINUTE),
            false
        )
        // check if the selected date was today, if it was don't allow past hours
        if (DateUtils.isToday(selectedDate.timeInMillis)) {
            // Reached only when the chosen day is today: with minDate at 15:03, times before 15:03
            // are blocked.
            val minHour = minDate[Calendar.HOUR_OF_DAY]
            val minMinute = minDate[Calendar.MINUTE]
            timePickerDialog.setMinTime(minHour, minMinute, 0)
        }
        // Hours step by one and minutes by five.
        timePickerDialog.setTimeInterval(1, 5)
        timePickerDialog.setCancelable(false)
        timePickerDialog.show(fragmentManager, TimePickerDialog::class.java.simpleName)
    }

    private class TimePickerCallback(
        private val selectedDate: Calendar,
        private val listener: DateTimeSelectedListener
    ) : TimePickerDialog.OnTimeSetListener {
        /**
         * The second argument is ignored, and selectedDate is changed in place before its millis
         * are reported.
         */
        override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
            // once time is set we must set the minute and hour for the selectedDate object
            selectedDate[Calendar.HOUR_OF_DAY] = hourOfDay
            selectedDate[Calendar.MINUTE] = minute
            listener.onDateTimeSelected(selectedDate.timeInMillis)
        }
    }

    interface DateTimeSelectedListener {
        fun onDateTimeSelected(time: Long)
    }
}
