// Stands in for the Zendesk Support SDK (com.zendesk:support, vendor repository, not served here): a customer
// support service set up from the Zendesk core stand-in.
package zendesk.support

import java.util.Locale
import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    @Volatile
    var helpCenterLocale: Locale? = null
        private set

    fun init(zendesk: Zendesk) = Unit

    fun setHelpCenterLocaleOverride(locale: Locale) {
        helpCenterLocale = locale
    }
}
