/*
 * Declares an interface that has no members.
 */
package com.veldevik.tgcom.repo

interface ITGComRepository
