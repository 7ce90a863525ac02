package com.veldevik.tgcom.utils
