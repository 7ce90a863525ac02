package it.mediaset.rtiuikitcore.utils
