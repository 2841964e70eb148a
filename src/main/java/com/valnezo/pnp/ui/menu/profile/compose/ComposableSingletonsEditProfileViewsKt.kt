/*
 * Keeps the shared composable labels used by the edit-profile views: cancel, erase, save and
 * delete-account labels for row-scoped slots, plus invalid-code and choose-code texts for plain
 * slots. Every row-scoped label is tinted with the theme's colorPrimary attribute, resolved
 * through getColorFromAttribute during composition. Each lambda is created once when the object
 * initializes, and its getter hands back that same instance every time.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Suppress("ClassName", "ktlint:standard:property-naming")
internal object `ComposableSingletons$EditProfileViewsKt` {
    /**
     * This cancel label has the same content as the fourth and seventh lambdas but is a separate
     * instance, so editing one cancel label leaves the other two unchanged.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    /**
     * This is a plain slot lambda rather than a RowScope one, so it fits title or text parameters
     * rather than row content.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.parentalcode_invalid_lbl),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-3`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.parent_choose_code_lbl),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    /**
     * The erase and save labels share the cancel labels' colorPrimary tint, so all actions in one
     * group look alike.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.parentalcode_erase_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_save_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-7`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary),
        )
    }

    // Delete icon followed by the delete-account label
    @Suppress("ktlint:standard:backing-property-naming")
    private var `lambda-8`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The inner Row centers the icon and the text against each other, whatever alignment
            // the outer row uses. The icon's null contentDescription leaves the text as the only
            // readable label.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = getColorFromAttribute(R.attr.colorPrimary),
            )
            // Modifier.size sets both width and height to padding_small, and the width is what
            // forms the horizontal gap between the icon and the text.
            Spacer(Modifier.size(dimensionResource(R.dimen.padding_small)))
            // The label uses the same colorPrimary tint as the icon, so the pair reads as one
            // control.
            Text(
                text = stringResource(R.string.account_delete_lbl),
                color = getColorFromAttribute(R.attr.colorPrimary),
            )
        }
    }

    /**
     * The getters return the stored lambdas unchanged, one per field, in field order.
     */
    fun `getLambda$_359743302$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-1`
    fun `getLambda$781695380$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-2`
    fun `getLambda$_268221949$Portable_North_Pole_app_googleProdRelease`(): @Composable () -> Unit = `lambda-3`
    fun `getLambda$_373812516$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-4`
    fun `getLambda$_495715295$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-5`
    fun `getLambda$503306949$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-6`
    fun `getLambda$475367905$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-7`
    fun `getLambda$_653335798$Portable_North_Pole_app_googleProdRelease`(): @Composable RowScope.() -> Unit = `lambda-8`
}
