package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar
