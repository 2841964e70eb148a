package com.valnezo.pnp.ui.parent.perso.email
