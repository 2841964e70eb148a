package com.valnezo.pnp.ui.parent.create_perso
