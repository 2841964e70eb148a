/*
 * A fixed catalogue of face masks, each pairing a full mask drawable with a small icon drawable
 * and a scale factor. MaskAdapter lists the icons in ordinal order and maps a tapped row back by
 * position, so reordering the constants reorders the list and shifts which mask each row selects.
 */
package co.renrorio.pnp.ui.facefilter.masks.models;

import co.renrorio.pnp.R$drawable;

public enum FaceMask {
    AR2018_BDAY_HAT(R$drawable.ar2018_bday_hat, R$drawable.icon_bday_hat, 1.4f),
    AR2018_DEER_ADULT(R$drawable.ar2018_deer_adult, R$drawable.icon_deer_adult, 2.2f),
    AR2018_DEER_BABY(R$drawable.ar2018_deer_baby, R$drawable.icon_deer_baby, 1.9f),
    AR2018_ELF02(R$drawable.ar2018_elf02, R$drawable.icon_elf02, 1.5f),
    AR2018_ELF03(R$drawable.ar2018_elf03, R$drawable.icon_elf03, 1.5f),
    AR2018_ELF06(R$drawable.ar2018_elf06, R$drawable.icon_elf06, 1.5f),
    AR2018_ELF07(R$drawable.ar2018_elf07, R$drawable.icon_elf07, 1.7f),
    AR2018_ELF09(R$drawable.ar2018_elf09, R$drawable.icon_elf09, 2.0f),
    AR2018_HUSKY(R$drawable.ar2018_husky, R$drawable.icon_husky, 1.2f),
    AR2018_SANTA_SANS_GLASSES(R$drawable.ar2018_santa_sans_glasses, R$drawable.icon_santa_sans_glasses, 1.6f);

    public final int resourceId;
    public final int resourceIdIcon;
    /**
     * A per-mask float; across these constants it ranges from 1.2 for the husky to 2.2 for the
     * adult deer.
     */
    public final float scaleXY;

    FaceMask(int resourceId, int resourceIdIcon, float scaleXY) {
        this.resourceId = resourceId;
        this.resourceIdIcon = resourceIdIcon;
        this.scaleXY = scaleXY;
    }
}
