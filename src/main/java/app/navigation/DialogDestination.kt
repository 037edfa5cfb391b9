/*
 * Describes a navigation destination that carries a dialog fragment's class name, which is filled
 * from inflation attributes and counted in equality and hashing.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet
import app.nav.B_2
import app.nav.V_2
import app.nav.e_2
import app.navigation.n_2

/**
 * Navigation destination that holds the class name of a dialog fragment.
 */
public class DialogDestination(navigatorProvider: V_2) :
    B_2(navigatorProvider), e_2 {

    public var className: String? = null

    /**
     * Non-null view of className that throws IllegalStateException when no class name was ever set
     * or read.
     */
    public val clas: String
        get() = className ?: throw IllegalStateException("DialogFragment class was not set")


    override fun m(context: Context, attrs: AttributeSet) {
        super.m(context, attrs)
        val array = context.resources.obtainAttributes(attrs, n_2.a)
        // A missing attribute leaves any earlier className as it was instead of clearing it.
        array.getString(0)?.let { className = it }
        array.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DialogDestination) {
            return false
        }
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null class name hashes as 0, which matches equals treating two null names as equal.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }
}
