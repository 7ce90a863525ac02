package com.veldevik.tgcom.ui.main.util.referrercontext
