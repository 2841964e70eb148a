package com.valnezo.pnp.ui.parent.create_perso

// State transformation applied through StateStore.setState
internal typealias CreatePersoReducer = CreatePersoViewState.() -> CreatePersoViewState
