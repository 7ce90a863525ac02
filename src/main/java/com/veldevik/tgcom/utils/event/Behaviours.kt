package com.veldevik.tgcom.utils.event
