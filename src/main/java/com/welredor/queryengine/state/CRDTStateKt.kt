package com.welredor.queryengine.state
