// Stand-in for androidx.navigation.NavArgsLazy of navigation-common-ktx (the -ktx artifacts of
// navigation 2.3.5 are not served). Builds the Args class through its static fromBundle(Bundle).
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            var args = cached
            if (args == null) {
                val fromBundle = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
                @Suppress("UNCHECKED_CAST")
                args = fromBundle.invoke(null, argumentProducer()) as Args
                cached = args
            }
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
