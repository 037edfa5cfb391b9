package reportsync

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the factors selection screen: the report whose factors are edited, or -1 for the
 * next night. Home's NavToFactorsSelectionAction passes it under "reportId".
 */
class FactorsArgsViewModel(@JvmField val recordingId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FactorsArgsViewModel {
            bundle.classLoader = FactorsArgsViewModel::class.java.classLoader
            return FactorsArgsViewModel(bundle.getLong("reportId", -1L))
        }
    }
}
