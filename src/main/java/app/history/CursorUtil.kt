package app.history

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the JSON files of the old file-based history (`.rpt` reports, `.rec` recordings and
 * `trash/trash_map.json`). Objects become maps and arrays lists; whole numbers come back as Int
 * (Long when too large) and others as Double.
 */
internal object CursorUtil {

  /** The file's top-level JSON object, or null when the file is missing or not a JSON object. */
  fun readJsonMap(file: File): Map<String, Any?>? =
    try {
      toMap(JSONObject(file.readText()))
    } catch (e: Exception) {
      null
    }

  fun toFloat(value: Any?): Float = (value as Number).toFloat()

  private fun toMap(json: JSONObject): Map<String, Any?> =
    json.keys().asSequence().associateWith { toValue(json.get(it)) }

  private fun toValue(value: Any?): Any? =
    when (value) {
      JSONObject.NULL -> null
      is JSONObject -> toMap(value)
      is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
      else -> value
    }
}
