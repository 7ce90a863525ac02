/*
 * Decides which file names pass a directory listing, with the constructor's type selecting one
 * rule. The rules test name prefixes, the word "buffer", "cpu" followed by digits, or JSON log
 * names made of a prefix and a numeric counter. The directory argument is never consulted.
 */
package app.reports.files

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class ReportFileFilter(val type: Int) : FilenameFilter {


        override fun accept(dir: File, filename: String): Boolean {

            if (type == 0) return filename.startsWith("event")

            // Type 1 also drops names ending in an underscore, so "event0001_" passes type 0 but
            // fails type 1.
            if (type == 1) return (filename.startsWith("event") && !filename.endsWith("_"))

            if (type == 2) return !filename.contains("buffer")
            if (type == 3) return filename.contains("buffer")
            if (type == 4) return  Pattern.matches("cpu[0-9]+", filename)

            if (type ==  5) return Regex(String.format("^(%s|%s|%s)[0-9]+.json\$", "crash_log_", "shield_log_", "thread_check_log_")).matches(filename)

            if (type ==  6) return  Regex(String.format("^%s[0-9]+.json\$", "anr_log_")).matches(filename)
            if (type ==  7) return Regex(String.format("^%s[0-9]+.json\$", "analysis_log_")).matches(filename)

                // Reached for every type other than 0 to 7; for example, "error_log_42.json"
                // passes.
                return Regex(String.format("^%s[0-9]+.json\$", "error_log_")).matches(filename)

        }


    }
