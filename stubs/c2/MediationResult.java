// Stand-in for the SDK's missing `c2.MediationResult`: how a mediated ad ended.
package c2;

public enum MediationResult {
  SHOWN,
  ERROR,
  TIMEOUT
}
