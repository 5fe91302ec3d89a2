package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats typed digits into a mask where each '#' takes one digit; a null mask means the ZIP
 * mask "#####-####", so 123456789 reads 12345-6789 and 12345 stays 12345.
 */
class FormattingTextWatcher(mask: String?) : TextWatcher {

    private val mask = mask ?: "#####-####"

    /**
     * Set while the text is rewritten here, so the change this watcher makes is not formatted again.
     */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        val digits = s.filter { it.isDigit() }
        val formatted = StringBuilder()
        var next = 0
        for (c in mask) {
            // Literal characters are added only when another digit follows them.
            if (next == digits.length) break
            if (c == '#') formatted.append(digits[next++]) else formatted.append(c)
        }
        if (formatted.toString() != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
    }
}
