package it.mediaset.rtiuikitcore

/**
 * A request for a user list page.
 */
class UserListPageRequest(override val id: String, val tvodGuids: Set<String>)
    : PageRequest(id, PageQueryType.user_list)
