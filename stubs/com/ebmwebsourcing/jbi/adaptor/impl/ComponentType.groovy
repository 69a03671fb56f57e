// Stand-in for the engine's list of component types.
package com.ebmwebsourcing.jbi.adaptor.impl

enum ComponentType { SE_VALIDATION }
