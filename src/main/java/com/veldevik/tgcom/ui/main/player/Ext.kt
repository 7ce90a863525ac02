package com.veldevik.tgcom.ui.main.player
