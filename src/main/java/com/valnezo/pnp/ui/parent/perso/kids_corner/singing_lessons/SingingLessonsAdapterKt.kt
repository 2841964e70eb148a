package com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons
