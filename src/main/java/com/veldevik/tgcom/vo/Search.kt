package com.veldevik.tgcom.vo
