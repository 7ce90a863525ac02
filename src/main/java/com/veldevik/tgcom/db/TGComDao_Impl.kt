/*
 * Implements the data access interface, which has no members to implement.
 */
package com.veldevik.tgcom.db

class TGComDao_Impl : TGComDao {

    companion object {
    }
}
