package requests

/** The type of wallpapers.sharedRequest, which nothing sets yet. */
class SharedRequest
