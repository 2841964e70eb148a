package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos
