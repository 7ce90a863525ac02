/*
 * Referenced by the database's @TypeConverters annotation; it defines no conversions.
 */
package com.veldevik.tgcom.db

class TGComTypeConverters
